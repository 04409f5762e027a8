/*
 * Returns the appUpdates row with the highest VERSIONNUMBER for the asked TYPE, and appends push
 * registrations to pushAliases.
 */
package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Home screen: the update check (latest "appUpdates" row of the asked TYPE) and the push alias registration. */
class Home {

    static void register(final Backend b) {
        b.route("owner/getUpgrade", req -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> row : b.where("appUpdates", "TYPE", req.get("TYPE"))) {
                if (latest == null || Double.parseDouble(Backend.text(row.get("VERSIONNUMBER")))
                        > Double.parseDouble(Backend.text(latest.get("VERSIONNUMBER")))) {
                    latest = row;
                }
            }
            if (latest == null) {
                return Backend.fail("暂无版本信息");
            }
            Map<String, Object> r = Backend.ok("查询成功");
            r.put("data", latest);
            return r;
        });
        b.route("device/registerJPush.do", req -> {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (String k : new String[]{"ALIAS", "PLATFORM", "TYPE"}) {
                row.put(k, req.get(k));
            }
            b.table("pushAliases").add(row);
            return Backend.ok("注册成功");
        });
    }
}
