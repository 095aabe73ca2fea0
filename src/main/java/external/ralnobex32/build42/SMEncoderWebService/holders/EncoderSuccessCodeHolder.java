/*
 * JAX-RPC holder whose public value field lets a call return an EncoderSuccessCode as an out
 * parameter.
 */
package external.ralnobex32.build42.SMEncoderWebService.holders;

public final class EncoderSuccessCodeHolder implements javax.xml.rpc.holders.Holder {
    public external.ralnobex32.build42.SMEncoderWebService.EncoderSuccessCode value;

    public EncoderSuccessCodeHolder() {
    }
}
