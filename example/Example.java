/*
 * Example caller: decodes a URL-encoded form body into its own bean and prints an order number.
 */
import com.mivozo.pro.util.DecodeUtil;
import com.mivozo.pro.util.OrderUtil;
import java.time.LocalDateTime;

public class Example {

    static class Order {
        String name;
        int qty;
        LocalDateTime at;
    }

    public static void main(String[] args) throws Exception {
        Order order = DecodeUtil.decodeToJson(args[0], Order.class, "at");
        System.out.println("name=" + order.name + " qty=" + order.qty + " at=" + order.at);
        System.out.println("order number: " + OrderUtil.getOrder("NO"));
    }
}
