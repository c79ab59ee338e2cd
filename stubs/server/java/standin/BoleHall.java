/* Part of the stand-in server (see StandInServer). */
package standin;

class BoleHall {

    static void register(StandInServer s) {
    }
}
