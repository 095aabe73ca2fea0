/*
 * Empty request bean; getServerState sends it with no fields.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class GetServerState implements java.io.Serializable {
    public GetServerState() {
    }
}
