/*
 * Top-level contract for the iris engine: identify, enroll and delete requests, plus lookups of an
 * idle encoder URL, an idle matcher URL and the engine's overall server state.
 */
package ralnobex;

public interface RalnobexEngine {
    public IdentifyResponse identify(IdentifyRequest identifyRequest) throws Exception;

    public EnrollResponse enroll(EnrollRequest enrollRequest) throws Exception;

    public DeleteResponse delete(DeleteRequest deleteRequest) throws Exception;

    public String getIdleEncoderUrl();

    public String getIdleMatcherUrl();
    public RalnobexEngineServerState getServerState(boolean refresh);

}
