package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.EncodePurpose;

import java.util.HashMap;

public class ProcessTypes {
    /**
     * Maps RalnobexCodes job codes to encoder purpose strings. Only JOB_ENROLL and JOB_RECOG are
     * present.
     */
    static HashMap<Integer, String> processTypes = new HashMap();

    static {
        processTypes.put(RalnobexCodes.JOB_ENROLL, EncodePurpose.ENCODE_PURPOSE_ENROLL.getValue());
        processTypes.put(RalnobexCodes.JOB_RECOG, EncodePurpose.ENCODE_PURPOSE_RECOGNIZE.getValue());
    }


    /**
     * Expects a job code. Any other int returns null.
     */
    public static String getValue(int jobType) {
        return processTypes.get(jobType);
    }
}
