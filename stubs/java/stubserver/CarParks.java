// Stand-in for the backend's car-park records: car parks with their rates, public holidays, vehicle
// owners (for the OblaVo page) and the visits of vehicles, read from the data file named at start;
// charges are worked out from the rates.
package stubserver;

import static stubserver.StubServer.error;
import static stubserver.StubServer.opt;
import static stubserver.StubServer.str;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiConsumer;

final class CarParks {
    /** Day numbers as the app's ParkingRate.day: 1 Monday .. 7 Sunday, 8 public holiday. */
    static final int PUBLIC_HOLIDAY = 8;

    static final class Band {
        int from, to; // minutes of the day; from >= to runs past midnight
        long rate; // cents per started unit
        int unitsInMin;
        Long maxCharge; // cents, for one stretch of this band on one day

        boolean covers(int minute) {
            return from < to ? minute >= from && minute < to : minute >= from || minute < to;
        }
    }

    static final class DayRate {
        Long maxDayCharge; // cents
        final List<Band> bands = new ArrayList<>();
    }

    static final class CarPark {
        String id, street, city, zip, address;
        int graceMinutes;
        final Set<String> seasonVehicles = new HashSet<>();
        final Map<Integer, DayRate> days = new TreeMap<>();
    }

    static final class Visit {
        String id, vehicle, carParkId;
        long entry; // epoch seconds
        Long exit;
    }

    final ZoneId zone;
    final Set<LocalDate> holidays = new HashSet<>();
    final Map<String, CarPark> carParks = new LinkedHashMap<>();
    /** NRIC -> vehicle numbers on record, shown by the OblaVo page */
    final Map<String, List<String>> owners = new LinkedHashMap<>();
    final List<Visit> visits = new ArrayList<>();
    /** Told of each visit added through the endpoint (visit, true when it has ended). */
    BiConsumer<Visit, Boolean> onVisit = (v, ended) -> {};

    private CarParks(ZoneId zone) {
        this.zone = zone;
    }

    @SuppressWarnings("unchecked")
    static CarParks load(String dataFile) throws IOException {
        Map<String, Object> data = dataFile == null ? Map.of()
                : (Map<String, Object>) StubServer.JSON.fromJson(Files.readString(Path.of(dataFile), StandardCharsets.UTF_8));
        CarParks c = new CarParks(data.get("timeZone") == null ? ZoneId.systemDefault() : ZoneId.of(data.get("timeZone").toString()));
        for (Object day : (List<Object>) data.getOrDefault("publicHolidays", List.of())) {
            c.holidays.add(LocalDate.parse(day.toString()));
        }
        for (Map<String, Object> p : (List<Map<String, Object>>) data.getOrDefault("carParks", List.of())) {
            CarPark park = new CarPark();
            park.id = str(p, "id");
            park.street = opt(p, "street");
            park.city = opt(p, "city");
            park.zip = opt(p, "zip");
            park.address = opt(p, "address");
            park.graceMinutes = p.get("graceMinutes") == null ? 0 : Integer.parseInt(str(p, "graceMinutes"));
            park.seasonVehicles.addAll((List<String>) p.getOrDefault("seasonVehicles", List.of()));
            for (Map<String, Object> r : (List<Map<String, Object>>) p.getOrDefault("rates", List.of())) {
                DayRate rate = new DayRate();
                rate.maxDayCharge = r.get("maxDayCharge") == null ? null : cents(str(r, "maxDayCharge"));
                for (Map<String, Object> b : (List<Map<String, Object>>) r.get("bands")) {
                    Band band = new Band();
                    band.from = minuteOfDay(str(b, "from"));
                    band.to = minuteOfDay(str(b, "to"));
                    band.rate = cents(str(b, "rate"));
                    band.unitsInMin = Integer.parseInt(str(b, "unitsInMin"));
                    band.maxCharge = b.get("maxCharge") == null ? null : cents(str(b, "maxCharge"));
                    rate.bands.add(band);
                }
                for (Object day : (List<Object>) r.get("days")) park.days.put(((Number) day).intValue(), rate);
            }
            c.carParks.put(park.id, park);
        }
        ((Map<String, List<String>>) data.getOrDefault("owners", Map.of())).forEach(c.owners::put);
        for (Map<String, Object> v : (List<Map<String, Object>>) data.getOrDefault("visits", List.of())) c.add(v);
        return c;
    }

    void routes(StubServer s) {
        // Adds a visit {vehicle, carParkId, entry?, exit?} (entry defaults to now), or with only
        // {vehicle, exit?} ends the vehicle's open visit (exit defaults to now).
        s.route("POST", "/visits", r -> {
            Map<String, Object> b = new HashMap<>(r.body());
            Visit visit;
            if (b.get("carParkId") == null) {
                visit = open(str(b, "vehicle").toUpperCase());
                if (visit == null) throw error(400, "BadRequest", "The vehicle has no open visit");
                long exit = b.get("exit") == null ? now() : time(b.get("exit"));
                if (exit < visit.entry) throw error(400, "BadRequest", "exit is before entry");
                visit.exit = exit;
            } else {
                b.putIfAbsent("entry", now());
                visit = add(b);
            }
            onVisit.accept(visit, visit.exit != null);
            return Map.of("id", visit.id, "vehicle", visit.vehicle, "carParkId", visit.carParkId);
        });
    }

    Visit add(Map<String, Object> v) {
        Visit visit = new Visit();
        visit.vehicle = str(v, "vehicle").toUpperCase();
        visit.carParkId = str(v, "carParkId");
        if (!carParks.containsKey(visit.carParkId)) throw error(400, "BadRequest", "Unknown car park " + visit.carParkId);
        visit.entry = time(v.get("entry"));
        visit.exit = v.get("exit") == null ? null : time(v.get("exit"));
        if (visit.exit != null && visit.exit < visit.entry) throw error(400, "BadRequest", "exit is before entry");
        if (visit.exit == null && open(visit.vehicle) != null) throw error(400, "BadRequest", "The vehicle is already parked");
        visit.id = String.format("S%06d", visits.size() + 1);
        visits.add(visit);
        return visit;
    }

    Visit open(String vehicle) {
        return visits.stream().filter(v -> v.exit == null && v.vehicle.equals(vehicle)).findFirst().orElse(null);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds from a number, an ISO date-time with offset, or a local ISO date-time. */
    long time(Object value) {
        if (value instanceof Number n) return n.longValue();
        String s = value.toString();
        if (s.matches("\\d+")) return Long.parseLong(s);
        try {
            return OffsetDateTime.parse(s).toEpochSecond();
        } catch (RuntimeException e) {
            return LocalDateTime.parse(s).atZone(zone).toEpochSecond();
        }
    }

    ZonedDateTime at(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(zone);
    }

    /** The rates of a date: the public-holiday rates on a holiday when the car park has them. */
    DayRate rateOn(CarPark park, LocalDate date) {
        DayRate holiday = holidays.contains(date) ? park.days.get(PUBLIC_HOLIDAY) : null;
        return holiday != null ? holiday : park.days.get(date.getDayOfWeek().getValue());
    }

    boolean season(Visit v) {
        return carParks.get(v.carParkId).seasonVehicles.contains(v.vehicle);
    }

    /**
     * The charge of a visit in cents, up to its exit (or up to now while it is open): nothing for
     * season parking or a stay within the grace time; else each started unit costs the rate of the
     * band it starts in, capped by the band's maxCharge per day and by the day's maxDayCharge.
     */
    long charge(Visit v) {
        CarPark park = carParks.get(v.carParkId);
        long end = v.exit != null ? v.exit : now();
        if (season(v) || end - v.entry <= park.graceMinutes * 60L) return 0;
        Map<String, Long> perBand = new HashMap<>();
        Map<LocalDate, Long> perDay = new HashMap<>();
        long total = 0;
        long t = v.entry;
        while (t < end) {
            ZonedDateTime time = at(t);
            LocalDate date = time.toLocalDate();
            DayRate rate = rateOn(park, date);
            int minute = time.getHour() * 60 + time.getMinute();
            Band band = null;
            int index = 0;
            for (; rate != null && index < rate.bands.size(); index++) {
                if (rate.bands.get(index).covers(minute)) {
                    band = rate.bands.get(index);
                    break;
                }
            }
            if (band == null) {
                t += 60;
                continue;
            }
            long cost = band.rate;
            String key = date + "/" + index;
            if (band.maxCharge != null) cost = Math.max(0, Math.min(cost, band.maxCharge - perBand.getOrDefault(key, 0L)));
            if (rate.maxDayCharge != null) cost = Math.max(0, Math.min(cost, rate.maxDayCharge - perDay.getOrDefault(date, 0L)));
            perBand.merge(key, cost, Long::sum);
            perDay.merge(date, cost, Long::sum);
            total += cost;
            t += band.unitsInMin * 60L;
        }
        return total;
    }

    /** The car park's rates as the app's ParkingRate list, band times as epoch seconds of today. */
    List<Map<String, Object>> pricing(CarPark park) {
        LocalDate today = LocalDate.now(zone);
        List<Map<String, Object>> days = new ArrayList<>();
        park.days.forEach((day, rate) -> {
            List<Map<String, Object>> bands = new ArrayList<>();
            for (int i = 0; i < rate.bands.size(); i++) {
                Band b = rate.bands.get(i);
                Map<String, Object> band = new LinkedHashMap<>();
                band.put("chargeId", park.id + "-" + day + "-" + (i + 1));
                band.put("startTime", String.valueOf(epochOf(today, b.from)));
                band.put("endTime", String.valueOf(epochOf(b.to > b.from ? today : today.plusDays(1), b.to)));
                band.put("rate", money(b.rate));
                band.put("unitsInMin", String.valueOf(b.unitsInMin));
                band.put("maxCharge", b.maxCharge == null ? null : money(b.maxCharge));
                bands.add(band);
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("day", day);
            json.put("parkingRates", bands);
            json.put("maxDayCharge", rate.maxDayCharge == null ? null : money(rate.maxDayCharge));
            days.add(json);
        });
        return days;
    }

    Map<String, Object> location(String carParkId) {
        CarPark park = carParks.get(carParkId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("street", park.street);
        json.put("city", park.city);
        json.put("zip", park.zip);
        json.put("address", park.address);
        json.put("carParkId", park.id);
        return json;
    }

    private long epochOf(LocalDate date, int minuteOfDay) {
        return date.atStartOfDay(zone).plusMinutes(minuteOfDay).toEpochSecond();
    }

    static int minuteOfDay(String hhmm) {
        if (hhmm.equals("24:00")) return 24 * 60;
        LocalTime t = LocalTime.parse(hhmm);
        return t.getHour() * 60 + t.getMinute();
    }

    static long cents(String amount) {
        return new BigDecimal(amount).movePointRight(2).longValueExact();
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
