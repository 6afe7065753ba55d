/*
 * Stand-in data: the small tables that the stand-in backend and sign-in provider (StandInServers)
 * compute their answers from. They stand in for the real backend's member, vehicle and address
 * databases; the people, plates and places are made up.
 */
package standin;

import java.util.List;
import java.util.Map;

final class StandInData {
    private StandInData() {}

    /** A user of the sign-in provider and, when a member, of the membership backend. */
    record User(String login, String relationNumber, String accountStatus, boolean member, String initials,
                String infix, String surname, String membershipNumber, int memberSinceYear, String cardValidUntil,
                String cardColor, String typeLid, String connectedCarPlate) {}

    /** A vehicle model by licence plate, as the vehicle lookup knows it. */
    record Vehicle(String plate, String brand, String model) {}

    /** A place the geocoder knows. */
    record Place(String street, String number, String postalCode, String city, String countryCode, String country,
                 double lat, double lng) {}

    static final List<User> USERS = List.of(
        new User("jan", "100001", "active", true, "J.", "de", "Vries", "312345678", 2004, "2027-12-31", "GOUD",
            "HOOFDLID", "12AB34"),
        new User("eva", "100002", "active", true, "E.", null, "Jansen", "312345679", 2019, "2027-06-30", "BLAUW",
            "PARTNERLID", null),
        new User("piet", "100003", "active", false, "P.", null, "Bakker", null, 0, null, null, "GEEN_LID", null),
        new User("kees", "100004", "unvalidated", false, "K.", "van", "Dijk", null, 0, null, null, "GEEN_LID", null));

    static final List<Vehicle> VEHICLES = List.of(
        new Vehicle("12AB34", "Volkswagen", "Golf"),
        new Vehicle("XX99XX", "Toyota", "Yaris"),
        new Vehicle("1ABC23", "Renault", "Clio"),
        new Vehicle("GBB12X", "Volvo", "V60"));

    static final List<Place> PLACES = List.of(
        new Place("Dam", "1", "1012 JS", "Amsterdam", "NL", "Nederland", 52.3731, 4.8926),
        new Place("Neude", "11", "3512 AE", "Utrecht", "NL", "Nederland", 52.0927, 5.1193),
        new Place("Grote Markt", "1", "9711 LV", "Groningen", "NL", "Nederland", 53.2194, 6.5665),
        new Place("Markt", "1", "5611 EB", "Eindhoven", "NL", "Nederland", 51.4381, 5.4786),
        new Place("Grote Markt", "1", "1000", "Brussel", "BE", "Belgie", 50.8467, 4.3525),
        new Place("Domkloster", "4", "50667", "Koeln", "DE", "Duitsland", 50.9413, 6.9583));

    /** Old single sign-on refresh tokens, as the legacy accounts on a device hold them, by login. */
    static final List<String[]> OLD_REFRESH_TOKENS = List.of(
        new String[] {"old-refresh-jan", "jan"},
        new String[] {"old-refresh-eva", "eva"});

    /** The connected bikes' device ids, with the login of their owner. */
    static final Map<String, String> BIKES = Map.of("bike-device-1", "jan");

    /** Passwords of the legacy account login, by login. */
    static final Map<String, String> PASSWORDS = Map.of("jan", "wegenwacht-jan", "eva", "wegenwacht-eva", "piet", "wegenwacht-piet");
}
