/*
 * Integer and string constants shared across the package: job codes used as ProcessTypes keys,
 * device names, eye sides, and the data-format codes that RalnobexDataFormat and
 * RalnobexEncodeFormat register.
 */
package ralnobex;

public class RalnobexCodes {


    public static final int JOB_ENROLL = 100;
    public static final int JOB_RECOG = 101;


    public static final String DEVICE_PIER_T = "PIER-T";
    public static final String DEVICE_AD100 = "AD100";

    public static final int EYE_TYPE_LEFT = 1;
    public static final int EYE_TYPE_RIGHT = 2;




    public static final int IRISDATA_IMAGE_BMP = 11;
    public static final int IRISDATA_IMAGE_RAW_640x480 = 12;
    public static final int IRISDATA_LONGCODE_TEMPLATE = 13;
    public static final int IRISDATA_SHORTCODE_TEMPLATE = 14;

    public static final int IRISCODE_LONGCODE_TEMPLATE = 15;
    public static final int IRISCODE_SHORTCODE_TEMPLATE = 16;

}
