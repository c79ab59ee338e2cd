/* Part of the stand-in server (see StandInServer). */
package standin;

class Messages {

    static void register(StandInServer s) {
    }
}
