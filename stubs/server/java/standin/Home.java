/* Part of the stand-in server (see StandInServer). */
package standin;

class Home {

    static void register(StandInServer s) {
    }
}
