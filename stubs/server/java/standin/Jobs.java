/* Part of the stand-in server (see StandInServer). */
package standin;

class Jobs {

    static void register(StandInServer s) {
    }
}
