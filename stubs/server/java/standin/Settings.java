/* Part of the stand-in server (see StandInServer). */
package standin;

class Settings {

    static void register(StandInServer s) {
    }
}
