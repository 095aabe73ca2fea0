/*
 * Empty request bean for the GetServerState operation; it carries no fields.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class GetServerState implements java.io.Serializable {
    public GetServerState() {
    }
}
