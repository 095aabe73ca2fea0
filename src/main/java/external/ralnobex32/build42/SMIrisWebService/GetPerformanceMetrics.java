/*
 * Empty request bean; getPerformanceMetrics sends it with no fields.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class GetPerformanceMetrics implements java.io.Serializable {
    public GetPerformanceMetrics() {
    }
}
