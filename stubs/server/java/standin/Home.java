/* Part of the stand-in server (see StandInServer): the home screen's banners and version check, QR scans of jobs. */
package standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;

class Home {

    static void register(StandInServer s) {
        Store st = s.store;
        // Each banner's picture: a plain image in its colour, served under /files/ as its path names it.
        for (Map<String, Object> b : st.table("banners")) {
            String path = str(b.get("banerPath"));
            st.files.put(path.substring(path.indexOf("/files/") + 7), png(str(b.get("color"))));
        }
        s.open("/dicbasic/getbanner", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : st.table("banners")) {
                if (str(b.get("phoneType")).equals(req.get("phoneType")) && str(b.get("banerType")).equals(req.get("banerType"))) {
                    rows.add(b);
                }
            }
            rows.sort(Comparator.comparingInt(b -> Store.toInt(b.get("sort"), 0)));
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> b : rows) {
                shown.add(row("banerId", str(b.get("banerId")), "banerName", b.get("banerName"), "banerPath", b.get("banerPath")));
            }
            return row("pageNumber", "1", "content", shown);
        });
        s.open("/dicbasic/getversion", req -> {
            Map<String, Object> v = st.find("versions", "phoneType", req.need("phoneType", "phoneType"));
            if (v == null) {
                throw new StandInServer.Fail("4", "没有该平台的版本");
            }
            return row("versionCode", Store.toInt(v.get("versionCode"), 0), "versionName", v.get("versionName"),
                    "downloadUrl", v.get("downloadUrl"), "content", v.get("content"));
        });
        // A scan of a job's QR code (the code holds the job's id): kept, and shown with the job and its company.
        s.route("/job/basic/person/job/scan", req -> {
            String humanId = req.need("humanId", "humanId");
            if (!humanId.equals(str(req.user.get("humanId")))) {
                throw new StandInServer.Fail("4", "用户不符");
            }
            List<Map<String, Object>> content = new ArrayList<>();
            Map<String, Object> job = st.find("jobs", "jobWanfedId", req.need("id", "二维码"));
            if (job != null) {
                Map<String, Object> scan = row("centreId", st.newId(), "humanId", humanId, "jobWanfedId", job.get("jobWanfedId"),
                        "enterId", str(job.get("enterId")), "scanType", req.get("scanType"), "scanTime", Dates.now(), "confirmed", "0");
                st.table("scans").add(scan);
                content.add(shown(st, scan));
            }
            return row("pageNumber", "1", "content", content);
        });
        // The job seeker confirms the scan: the company is told he has arrived.
        s.route("/job/basic/person/job/confirmscan", req -> {
            Map<String, Object> scan = st.find("scans", "centreId", req.need("centreId", "centreId"));
            if (scan == null || !str(scan.get("humanId")).equals(str(req.user.get("humanId")))) {
                throw new StandInServer.Fail("4", "没有这次扫码");
            }
            if ("1".equals(scan.get("confirmed"))) {
                throw new StandInServer.Fail("4", "已通知过企业");
            }
            scan.put("confirmed", "1");
            scan.put("confirmTime", Dates.now());
            req.msg = "已通知企业";
            return "";
        });
    }

    /** A scan as SysActivity lists it: the job, its company and the company's contact person. */
    static Map<String, Object> shown(Store st, Map<String, Object> scan) {
        Map<String, Object> job = st.find("jobs", "jobWanfedId", scan.get("jobWanfedId"));
        Map<String, Object> ent = Jobs.company(st, job);
        return row("centreId", scan.get("centreId"), "jobPosition", str(job.get("jobPosition")),
                "fullPayStartName", str(job.get("fullPayStartName")), "fullPayEndName", str(job.get("fullPayEndName")),
                "enterName", str(ent.get("enterName")), "humanName", str(ent.get("enterPerName")),
                "humanImage", str(ent.get("humanImage")), "enterPerSinc", str(ent.get("enterSincerity")),
                "enterDepartment", str(ent.get("enterDepartment")), "enterPosition", str(ent.get("enterPosition")),
                "updateTime", scan.get("scanTime"));
    }

    /** A small PNG of one colour ("#RRGGBB"). */
    static byte[] png(String color) {
        BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color.isEmpty() ? "#3F7FBF" : color).getRGB();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
