// Stand-in for the card payment service behind the Stripe stand-in and the backend: customers,
// setup intents and card payment methods. No card is ever charged.
package stubserver;

import static stubserver.StubServer.error;
import static stubserver.StubServer.str;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Billing {
    static final class Card {
        String id, brand, last4, customer;
        int expMonth, expYear;

        /** A card is good through the last day of its expiry month. */
        boolean validOn(LocalDate date) {
            return !YearMonth.of(expYear, expMonth).atEndOfMonth().isBefore(date);
        }

        Map<String, Object> toJson() {
            return Map.of("id", id, "brand", brand, "last4", last4, "exp_month", expMonth, "exp_year", expYear);
        }
    }

    static final class Customer {
        String id, owner;
        final List<Card> cards = new ArrayList<>();
    }

    static final class SetupIntent {
        String id, secret, customer, paymentMethod, status = "requires_payment_method";
    }

    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    /** client secret -> setup intent */
    final Map<String, SetupIntent> intents = new LinkedHashMap<>();

    void routes(StubServer s) {
        s.route("POST", "/stripe/payment_methods", r -> {
            Map<String, Object> b = r.body();
            String number = str(b, "number").replaceAll("[ -]", "");
            // Only the digit count is checked here, so any 12 to 19 digits pass, while Stripe also
            // rejects a number that fails the Luhn check.
            if (!number.matches("\\d{12,19}")) throw error(400, "card_error", "Your card number is incorrect.");
            Card card = new Card();
            card.expMonth = Integer.parseInt(str(b, "exp_month"));
            card.expYear = Integer.parseInt(str(b, "exp_year"));
            if (card.expMonth < 1 || card.expMonth > 12) throw error(400, "card_error", "Your card's expiration month is invalid.");
            if (card.expYear < 100) card.expYear += 2000;
            card.id = StubServer.randomId("pm_", 24);
            card.last4 = number.substring(number.length() - 4);
            // Cards from other networks, such as Discover or JCB, come out as unknown in this
            // stub, whereas Stripe reports their own brand.
            card.brand = number.startsWith("4") ? "visa" : number.matches("5[1-5].*|2[2-7].*") ? "mastercard"
                    : number.matches("3[47].*") ? "amex" : "unknown";
            cards.put(card.id, card);
            return card.toJson();
        });
        s.route("POST", "/stripe/setup_intents/confirm", r -> {
            Map<String, Object> b = r.body();
            SetupIntent intent = intents.get(str(b, "client_secret"));
            if (intent == null) throw error(400, "invalid_request_error", "No such setup intent.");
            Card card = card(str(b, "payment_method"));
            attach(card, customers.get(intent.customer));
            intent.paymentMethod = card.id;
            intent.status = "succeeded";
            return Map.of("id", intent.id, "status", intent.status, "payment_method", card.id);
        });
    }

    Customer customerOf(String owner) {
        return customers.values().stream().filter(c -> c.owner.equals(owner)).findFirst().orElse(null);
    }

    Customer createCustomer(String owner) {
        Customer c = new Customer();
        c.id = StubServer.randomId("cus_", 14);
        c.owner = owner;
        customers.put(c.id, c);
        return c;
    }

    /** A new setup intent for the customer; returns its client secret. */
    String setupIntent(Customer customer) {
        SetupIntent intent = new SetupIntent();
        intent.id = StubServer.randomId("seti_", 24);
        intent.secret = intent.id + "_secret_" + StubServer.randomId("", 24);
        intent.customer = customer.id;
        intents.put(intent.secret, intent);
        return intent.secret;
    }

    Card card(String id) {
        Card card = cards.get(id);
        if (card == null) throw error(400, "invalid_request_error", "No such PaymentMethod: " + id);
        return card;
    }

    void attach(Card card, Customer customer) {
        if (card.customer != null && !card.customer.equals(customer.id)) {
            throw error(400, "invalid_request_error", "The payment method is attached to another customer.");
        }
        if (card.customer == null) {
            card.customer = customer.id;
            customer.cards.add(card);
        }
    }
}
