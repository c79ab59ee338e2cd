/* Part of the stand-in server (see StandInServer): dates as the app reads them (yyyy-MM-dd HH:mm:ss). */
package standin;

import java.text.SimpleDateFormat;
import java.util.Date;

class Dates {
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
