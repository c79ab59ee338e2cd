/* Part of the stand-in server (see StandInServer). */
package standin;

class BoleHome {

    static void register(StandInServer s) {
    }
}
