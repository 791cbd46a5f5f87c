package com.michael.business_tycoon_money_rush.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.michael.business_tycoon_money_rush.classes.CEO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game's server, which is not part of this project: a plain HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 and a free port, run inside the process that starts it.
 * It keeps in memory what the game sends (registered companies with their names, locations and
 * levels, user data with the money and the army, country relations, CEO data, payments) and
 * answers the requests of ClientServerCommunication.RestHttpClientUsage from that state: user data
 * is answered with the company's world ranking by money, a time-manipulation foul report with the
 * time left of the company's ban (a count of five fouls sent outside a ban gives a ban of a day).
 * Resource prices, concession trends, product-site prices, coupons and the gold-coins reward come
 * from prices.json beside this file (read from the project directory). It also serves the current
 * time (epoch ms) for ServerTimeManager. start() points the game at it through the system
 * properties game.server.url and game.time.url.
 */
public class StandInServer {
    private static final String DATA_FILE = "stubs/com/michael/business_tycoon_money_rush/stubserver/prices.json";
    private static final String OK = "{\"status\":\"ok\"}";
    private static final int FOULS_FOR_BAN = 5;
    private static final long BAN_TIME = 24 * 60 * 60 * 1000L;

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<Integer, Company> companies = new LinkedHashMap<>();
    private static final List<Map<String, String>> payments = new ArrayList<>();

    private static class Company {
        int id, level, place;
        String userId, name, country;
        Map<String, String> userData = new HashMap<>(), relations;
        JsonObject ceo;
        long bannedUntil;
        boolean rewardGiven;
        Set<String> coupons = new HashSet<>();
    }

    /**
     * Starts a server with no companies yet and returns its base URL.
     */
    public static String start() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        companies.clear();
        payments.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("game.server.url", url);
        System.setProperty("game.time.url", url + "time");
        return url;
    }

    public static void stop() {
        server.stop(0);
    }

    // requests are handled one at a time, on the server's one dispatcher thread
    private static void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestURI().getPath().substring(1);
        String answer = answer(request, params(exchange));
        byte[] body = (answer != null ? answer : "{\"error\":\"unknown company or request\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", request.equals("time") ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String answer(String request, Map<String, String> p) {
        switch (request) {
            case "time":
                return String.valueOf(System.currentTimeMillis());
            case "register":
                return register(p);
            case "resources":
            case "concessions_trends":
            case "site_prices":
                return data.get(request).toString();
            case "payment":
                payments.add(p);
                return OK;
        }
        Company c = companies.get(Integer.parseInt(p.getOrDefault("company_id", "-99")));
        if (c == null)
            return null;
        switch (request) {
            case "user_name":
                c.name = p.get("company_name");
                return OK;
            case "user_location":
                c.country = p.get("country");
                return OK;
            case "user_data":
                c.userData = p;
                c.name = p.getOrDefault("company_name", c.name);
                c.country = p.get("country");
                c.level = Integer.parseInt(p.get("level"));
                return ranking(c);
            case "relations":
                c.relations = p;
                return OK;
            case "user_army":
                return new Gson().toJson(c.userData);
            case "same_level_companies":
                c.level = Integer.parseInt(p.get("level"));
                return sameLevelCompanies(c);
            case "updates":
                // no attacks or alliances are kept here
                return "{\"attacks\":[],\"in_alliance\":false}";
            case "ceo_data":
                c.ceo = JsonParser.parseString(p.get("ceo")).getAsJsonObject();
                return OK;
            case "ceo_ranking":
                return ceoRanking(c);
            case "time_foul":
                return timeFoul(c, Integer.parseInt(p.get("fouls")));
            case "gold_reward":
                int gold_coins = c.rewardGiven ? 0 : data.get("gold_coins_reward").getAsInt();
                c.rewardGiven = true;
                return "{\"gold_coins\":" + gold_coins + "}";
            case "coupon":
                return coupon(c, p.get("code"));
        }
        return null;
    }

    // one company per user id: registering again gives the same company
    private static String register(Map<String, String> p) {
        Company c = null;
        for (Company o : companies.values())
            if (o.userId.equals(p.get("user_id")))
                c = o;
        if (c == null) {
            c = new Company();
            c.id = companies.size() + 1;
            c.userId = p.get("user_id");
            companies.put(c.id, c);
        }
        c.name = p.get("company_name");
        c.country = p.get("country");
        c.level = Integer.parseInt(p.get("level"));
        return "{\"company_id\":" + c.id + ",\"referral_code\":\"R" + c.id + "\"}";
    }

    private static String sameLevelCompanies(Company c) {
        JsonArray list = new JsonArray();
        for (Company o : companies.values()) {
            if (o != c && o.level == c.level) {
                JsonObject company = new JsonObject();
                company.addProperty("id", o.id);
                company.addProperty("name", o.name);
                company.addProperty("country", o.country);
                company.addProperty("level", o.level);
                list.add(company);
            }
        }
        return list.toString();
    }

    // CEOs ranked by prestige, highest first
    private static String ceoRanking(Company c) {
        List<Company> ceos = new ArrayList<>();
        for (Company o : companies.values())
            if (o.ceo != null)
                ceos.add(o);
        ceos.sort(Comparator.comparingLong(o -> -o.ceo.get("prestige").getAsLong()));
        JsonArray ranks = new JsonArray();
        for (Company o : ceos) {
            JsonObject ceo = o.ceo.deepCopy();
            ceo.addProperty("companyId", o.id);
            ceo.addProperty("rank", ranks.size() + 1);
            ranks.add(ceo);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", ceos.size());
        answer.addProperty("rank", c.ceo == null ? CEO.UNDETERMINED_RANK : ceos.indexOf(c) + 1);
        answer.add("ranks", ranks);
        return answer.toString();
    }

    // the company's place among all companies by the money they sent last, and the places it rose
    // since the place it was given last (0 the first time)
    private static String ranking(Company c) {
        int place = 1;
        for (Company o : companies.values())
            if (money(o) > money(c))
                place++;
        int change = c.place == 0 ? 0 : c.place - place;
        c.place = place;
        return "{\"ranking\":" + place + ",\"total_companies\":" + companies.size() + ",\"ranking_change\":" + change + "}";
    }

    private static long money(Company c) {
        return Long.parseLong(c.userData.getOrDefault("money", "0"));
    }

    // a foul count of FOULS_FOR_BAN outside a ban gives a ban of BAN_TIME; the answer is the time
    // left of the ban, and is_time_mani tells that this report gave it
    private static String timeFoul(Company c, int fouls) {
        long now = System.currentTimeMillis();
        boolean ban = c.bannedUntil <= now && fouls >= FOULS_FOR_BAN;
        if (ban)
            c.bannedUntil = now + BAN_TIME;
        return "{\"ban_left_time\":" + Math.max(0, c.bannedUntil - now) + ",\"is_time_mani\":" + ban + "}";
    }

    private static String coupon(Company c, String code) {
        JsonObject coupon = data.getAsJsonObject("coupons").getAsJsonObject(code);
        if (coupon == null)
            return "{\"status\":\"invalid\"}";
        if (!c.coupons.add(code))
            return "{\"status\":\"used\"}";
        JsonObject answer = coupon.deepCopy();
        answer.addProperty("status", "ok");
        return answer.toString();
    }

    // the query string and the body, which is either a form or a JSON object
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                p.put(e.getKey(), e.getValue().getAsString());
            body = "";
        }
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return p;
    }
}
