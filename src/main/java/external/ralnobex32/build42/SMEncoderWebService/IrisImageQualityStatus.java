/*
 * Enumeration of the nine quality status values the encoder can report for an iris image, each
 * kept as a single shared instance keyed by its wire string. Building a constant adds it to a
 * static lookup table, which fromValue and fromString read to turn a received string back into
 * that instance. readResolve returns the table entry, so deserialized values stay identical to the
 * constants and equals can compare references. The static serializer and deserializer factories
 * and the type descriptor let Axis write and read the value as the XML type
 * IrisImageQualityStatus.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.util.HashMap;

public class IrisImageQualityStatus implements java.io.Serializable {
    private String _value_;
    /**
     * This table must be initialized before the constants below, since each of their constructors
     * puts itself here.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected IrisImageQualityStatus(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * These strings are the exact wire values. For example,
     * fromValue("IRIS_IMAGE_QUALITY_SUCCESS") returns IRIS_IMAGE_QUALITY_SUCCESS, while the
     * lowercase form throws, because the map lookup is case-sensitive.
     */
    public static final String _IRIS_IMAGE_QUALITY_GAZE_DETECTED = "IRIS_IMAGE_QUALITY_GAZE_DETECTED";
    public static final String _IRIS_IMAGE_QUALITY_SIM_CHECK_ERROR = "IRIS_IMAGE_QUALITY_SIM_CHECK_ERROR";
    public static final String _IRIS_IMAGE_QUALITY_CANNOT_COMPUTE_IRISCODE = "IRIS_IMAGE_QUALITY_CANNOT_COMPUTE_IRISCODE";
    public static final String _IRIS_IMAGE_QUALITY_LOCALIZATION_ERROR = "IRIS_IMAGE_QUALITY_LOCALIZATION_ERROR";
    public static final String _IRIS_IMAGE_QUALITY_EYE_NOT_CENTERED = "IRIS_IMAGE_QUALITY_EYE_NOT_CENTERED";
    public static final String _IRIS_IMAGE_QUALITY_INSUFFICIENT_VALID_BITS = "IRIS_IMAGE_QUALITY_INSUFFICIENT_VALID_BITS";
    public static final String _IRIS_IMAGE_QUALITY_INSUFFICIENT_IRIS_AREA = "IRIS_IMAGE_QUALITY_INSUFFICIENT_IRIS_AREA";
    public static final String _IRIS_IMAGE_QUALITY_INSUFFICIENT_FOCUS = "IRIS_IMAGE_QUALITY_INSUFFICIENT_FOCUS";
    public static final String _IRIS_IMAGE_QUALITY_SUCCESS = "IRIS_IMAGE_QUALITY_SUCCESS";
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_GAZE_DETECTED = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_GAZE_DETECTED);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_SIM_CHECK_ERROR = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_SIM_CHECK_ERROR);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_CANNOT_COMPUTE_IRISCODE = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_CANNOT_COMPUTE_IRISCODE);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_LOCALIZATION_ERROR = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_LOCALIZATION_ERROR);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_EYE_NOT_CENTERED = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_EYE_NOT_CENTERED);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_INSUFFICIENT_VALID_BITS = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_INSUFFICIENT_VALID_BITS);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_INSUFFICIENT_IRIS_AREA = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_INSUFFICIENT_IRIS_AREA);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_INSUFFICIENT_FOCUS = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_INSUFFICIENT_FOCUS);
    public static final IrisImageQualityStatus IRIS_IMAGE_QUALITY_SUCCESS = new IrisImageQualityStatus(_IRIS_IMAGE_QUALITY_SUCCESS);
    public String getValue() { return _value_;}
    public static IrisImageQualityStatus fromValue(String value)
          throws IllegalArgumentException {
        IrisImageQualityStatus enumeration = (IrisImageQualityStatus)
            _table_.get(value);
        // Unknown values and null both end here, because HashMap.get returns null for a missing
        // key.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IrisImageQualityStatus fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replacing the deserialized object with the registered constant keeps reference equality
     * working. A stream carrying an unknown string fails here with IllegalArgumentException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is not used; the returned EnumSerializer writes the value for the Java and XML
     * types it is given.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Counterpart of getSerializer, which reads the XML string back into one of the constants.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(IrisImageQualityStatus.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMEncoderWebService", "IrisImageQualityStatus"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
