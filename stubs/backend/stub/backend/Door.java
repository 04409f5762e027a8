package stub.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Door and intercom: the user's door keys, opening a door, call records (cloudSys, older "status" shape).
 * A door is a device: opening it records the request in "lockSends" and answers for the lock.
 */
class Door {

    static void register(final Backend b) {
        b.route("pm/getUsersKeys.do", req -> Backend.list(b.where("keys", "USERID", req.get("USERID")), req));
        b.route("pm/appSendLock.do", req -> {
            Map<String, Object> key = null;
            for (Map<String, Object> k : b.where("keys", "UCUSERID", req.get("toHUser"))) {
                if (Backend.text(k.get("USERID")).equals(req.get("fromHUser"))) {
                    key = k;
                }
            }
            if (key == null) {
                return Backend.fail("您没有该门禁的钥匙");
            }
            if (!"T".equals(key.get("GAP"))) {
                return Backend.fail("门禁不在线，开门失败");
            }
            Map<String, Object> send = new LinkedHashMap<String, Object>();
            send.put("fromHUser", req.get("fromHUser"));
            send.put("toHUser", req.get("toHUser"));
            send.put("LOCKNAME", key.get("LOCKNAME"));
            send.put("TIME", System.currentTimeMillis());
            b.table("lockSends").add(send);
            return Backend.ok("开门成功");
        });
        // cmd={"usersId":N}: the calls to that user
        b.route("callRecord", req -> {
            Map<?, ?> cmd = Backend.GSON.fromJson(req.get("cmd"), Map.class);
            List<Map<String, Object>> rows = b.where("callRecords", "toUsersId", cmd == null ? null : Backend.text(cmd.get("usersId")));
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("status", 101);
            r.put("sCallRecordListVO", rows);
            return r;
        });
    }
}
