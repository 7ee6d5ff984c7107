package gameserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;

/** Stand-in for the game's server: a few records on loopback, changed as the app's forms ask. */
public class GameServer {
    private final JsonObject data = JsonParser.parseString("""
            {withdrawList: [{id: 1, status: 0, opera_name: 审核中, real_name: 玩家1, money: 3, account: 13801},
              {id: 2, status: 2, opera_name: 打款中, real_name: 玩家2, money: 10.5, account: 13802},
              {id: 3, status: 3, opera_name: 已到账, real_name: 玩家3, money: 50, account: 13803},
              {id: 4, status: 4, opera_name: 提现失败, real_name: 玩家4, money: 8, account: 13804},
              {id: 5, status: 5, opera_name: 已驳回, remark: 账号有误, real_name: 玩家5, money: 20, account: 13805},
              {id: 6, status: 6, opera_name: 打款失败, remark: 姓名不符, real_name: 玩家6, money: 7, account: 13806}],
             scoreList: [{id: 1, type_name: CDK奖励, prize_type: 4, status: 0, money: 1, cards: [{id: 11, name: 新手礼包}]},
              {id: 2, type_name: CDK奖励, prize_type: 4, status: 0, money: 2, cards: [{id: 21, name: 月卡}, {id: 22, name: 元宝}]},
              {id: 3, type_name: CDK奖励, prize_type: 4, status: 0, money: 3, cards: []},
              {id: 4, type_name: CDK奖励, prize_type: 4, status: 1, money: 4, remark: CDK-40},
              {id: 5, type_name: 积分奖励, prize_type: 1, status: 1, money: 5}]}""").getAsJsonObject();
    private final HttpServer server;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
                form.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
            }
            byte[] reply = answer(form).toString().getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    public void stop() { server.stop(0); }

    private JsonObject answer(Map<String, String> form) {
        String ac = form.get("ac");
        JsonObject reply = new JsonObject(), record = find(data.getAsJsonArray(ac.equals("receiveCDKCards") ? "scoreList" : "withdrawList"),
                form.getOrDefault("id", form.get("wallet_to_cash_record_id")));
        int status = record == null ? -1 : record.get("status").getAsInt();
        if (data.has(ac)) {
            reply.add("list", data.get(ac));
        } else if (ac.equals("withdrawToCancel") && (status == 0 || status == 2) || ac.equals("withdrawToCoin") && status > 4) {
            record.addProperty("status", 3);
            record.addProperty("opera_name", "已兑换平台币");
        } else if (ac.equals("editWithdraw") && status != -1) {
            record.addProperty("real_name", form.get("real_name"));
            record.addProperty("account", form.get("account"));
            record.addProperty("status", 0);
            record.addProperty("opera_name", "审核中");
        } else if (ac.equals("receiveCDKCards") && status == 0) {
            JsonArray cards = record.getAsJsonArray("cards");
            JsonObject card = cards.size() == 1 ? cards.get(0).getAsJsonObject() : find(cards, form.get("cdk_id"));
            if (card == null) {
                return reply(cards.isEmpty() ? "500" : "403", cards.isEmpty() ? "CDK已领完" : "请选择CDK", cards);
            }
            cards.remove(card);
            record.addProperty("status", 1);
            record.addProperty("remark", "CDK-" + card.get("id"));
            reply.addProperty("cdkCode", "CDK-" + card.get("id"));
        } else {
            return reply("400", "不能操作", null);
        }
        return reply("200", "ok", reply);
    }

    private static JsonObject find(JsonArray records, String id) {
        return records.asList().stream().map(JsonElement::getAsJsonObject).filter(r -> r.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }
}
