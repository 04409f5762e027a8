package stub.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile and settings: user info with the points total, avatar upload, points history, password change,
 * and the settings screen's version check (cloudSys, older "status" shape) over the "appUpdates" table
 * (shared with the home screen's owner/getUpgrade: VERSIONNUMBER/URL/MEMO, appVersionNum for the name).
 */
class Settings {

    static void register(final Backend b) {
        b.route("pm/getUserInfo", req -> {
            Map<String, Object> user = b.find("users", "USERID", req.get("USERID"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            Map<String, Object> r = Backend.ok("查询成功");
            r.put("map", info(b, user));
            return r;
        });
        // multipart: the picture in "file"; stored under /images/ and kept as the user's PHOTO
        b.route("owner/addUserHeader.do", req -> {
            Map<String, Object> user = b.find("users", "USERID", req.get("USERID"));
            List<String> file = req.files.get("file");
            if (user == null || file == null) {
                return Backend.fail("上传失败");
            }
            user.put("PHOTO", file.get(0));
            Map<String, Object> r = Backend.ok("头像上传成功");
            r.put("map", info(b, user));
            return r;
        });
        b.route("pm/getMyMarkRec.do", req -> Backend.list(Backend.page(b.where("marks", "USERID", req.get("USERID")), req), req));
        b.route("owner/editPassword.do", req -> {
            Map<String, Object> user = b.find("users", "USERID", req.get("RID"));
            if (user == null || !String.valueOf(user.get("PASSWORD")).equals(req.get("PASSWORD"))) {
                return Backend.fail("原密码错误");
            }
            user.put("PASSWORD", req.get("NEWPASSWORD"));
            return Backend.ok("密码修改成功");
        });
        // cmd={"appVersionNum":"1.0",...}: the newest version above it, or 404
        b.route("appUpdate", req -> {
            Map<?, ?> cmd = Backend.GSON.fromJson(req.get("cmd"), Map.class);
            Map<String, Object> newest = null;
            for (Map<String, Object> row : b.table("appUpdates")) {
                String v = Backend.text(row.get("appVersionNum"));
                if (compare(v, String.valueOf(cmd.get("appVersionNum"))) > 0
                        && (newest == null || compare(v, Backend.text(newest.get("appVersionNum"))) > 0)) {
                    newest = row;
                }
            }
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("status", newest == null ? 404 : 101);
            if (newest != null) {
                Map<String, Object> vo = new LinkedHashMap<String, Object>();
                vo.put("id", newest.get("RID"));
                vo.put("appVersionNum", Backend.text(newest.get("appVersionNum")));
                vo.put("updatePath", newest.get("URL"));
                vo.put("updateContent", newest.get("MEMO"));
                r.put("appUpdateListVO", vo);
            }
            return r;
        });
    }

    /** The profile fields; TOTALMARK is the sum of the user's points records. */
    private static Map<String, Object> info(Backend b, Map<String, Object> user) {
        double total = 0;
        for (Map<String, Object> mark : b.where("marks", "USERID", Backend.text(user.get("USERID")))) {
            total += Double.parseDouble(Backend.text(mark.get("MARK")));
        }
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (String k : new String[]{"USERNAME", "PHONE", "LAST_LOGIN"}) {
            map.put(k, Backend.text(user.get(k)));
        }
        map.put("TOTALMARK", total);
        return map;
    }

    /** Dotted versions compared part by part as numbers ("1.10" is above "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
