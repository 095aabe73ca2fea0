/*
 * JAX-RPC holder whose public value field lets a call return a OneToOneMatchInfo as an out
 * parameter.
 */
package external.ralnobex32.build42.SMEncoderWebService.holders;

public final class OneToOneMatchInfoHolder implements javax.xml.rpc.holders.Holder {
    public external.ralnobex32.build42.SMEncoderWebService.OneToOneMatchInfo value;

    public OneToOneMatchInfoHolder() {
    }
}
