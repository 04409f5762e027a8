package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Staff accounts: login. */
class Users {

    static void register(final Backend b) {
        b.route("pm/login.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> user = b.find("users", "USERNAME", req.get("USERNAME"));
                if (user == null || !String.valueOf(user.get("PASSWORD")).equals(req.get("PASSWORD"))) {
                    return Backend.fail("用户名或密码错误");
                }
                Map<String, Object> community = b.find("communities", "COMMUNITYID", Backend.text(user.get("COMMUNITYID")));
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                for (String k : new String[]{"USERNAME", "ADDRESS", "APPUSERID", "LOGINTOKEN", "CITY", "CONTACT",
                        "PHONE", "USERID", "ROLE", "ROLENAME", "COMMUNITYID"}) {
                    map.put(k, Backend.text(user.get(k)));
                }
                map.put("COMMUNITYNAME", community.get("COMMUNITYNAME"));
                Map<String, Object> r = Backend.ok("登录成功");
                r.put("rid", Backend.text(user.get("USERID")) + "," + Backend.text(community.get("COMPANYID")));
                r.put("map", map);
                return r;
            }
        });
    }
}
