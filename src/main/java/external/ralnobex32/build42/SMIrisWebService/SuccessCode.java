/*
 * A serializable enumeration of eight result codes, SUCCESS plus reasons a request was refused,
 * each a single registered instance found by its string value. Lookups go through the static table
 * that the constructor fills. Equality is by identity, and readResolve keeps that true across Java
 * serialization. The static hooks give Axis an enum serializer, an enum deserializer and the type
 * description that binds the class to SuccessCode in urn:SMIrisWebService.
 */
package external.ralnobex32.build42.SMIrisWebService;

import java.util.HashMap;

public class SuccessCode implements java.io.Serializable {
    private String _value_;
    /**
     * Declared above the constants so that it exists when their constructors run, since static
     * fields initialise in source order.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected SuccessCode(String value) {
        _value_ = value;
        // Each constant declared below is registered here as its field is initialised, and this
        // table is what fromValue searches.
        _table_.put(_value_,this);
    }

    public static final String _SUCCESS = "SUCCESS";
    public static final String _SUBJECT_NOT_RECOGNIZED = "SUBJECT_NOT_RECOGNIZED";
    public static final String _POOR_IMAGE_QUALITY = "POOR_IMAGE_QUALITY";
    public static final String _DUPLICATE_XREFID = "DUPLICATE_XREFID";
    public static final String _SUBJECT_ALREADY_ENROLLED = "SUBJECT_ALREADY_ENROLLED";
    public static final String _LEFT_EYE_ALREADY_ENROLLED = "LEFT_EYE_ALREADY_ENROLLED";
    public static final String _RIGHT_EYE_ALREADY_ENROLLED = "RIGHT_EYE_ALREADY_ENROLLED";
    public static final String _LEFT_EYE_MATCHES_RIGHT_EYE = "LEFT_EYE_MATCHES_RIGHT_EYE";
    public static final SuccessCode SUCCESS = new SuccessCode(_SUCCESS);
    public static final SuccessCode SUBJECT_NOT_RECOGNIZED = new SuccessCode(_SUBJECT_NOT_RECOGNIZED);
    public static final SuccessCode POOR_IMAGE_QUALITY = new SuccessCode(_POOR_IMAGE_QUALITY);
    public static final SuccessCode DUPLICATE_XREFID = new SuccessCode(_DUPLICATE_XREFID);
    public static final SuccessCode SUBJECT_ALREADY_ENROLLED = new SuccessCode(_SUBJECT_ALREADY_ENROLLED);
    public static final SuccessCode LEFT_EYE_ALREADY_ENROLLED = new SuccessCode(_LEFT_EYE_ALREADY_ENROLLED);
    public static final SuccessCode RIGHT_EYE_ALREADY_ENROLLED = new SuccessCode(_RIGHT_EYE_ALREADY_ENROLLED);
    public static final SuccessCode LEFT_EYE_MATCHES_RIGHT_EYE = new SuccessCode(_LEFT_EYE_MATCHES_RIGHT_EYE);
    public String getValue() { return _value_;}
    public static SuccessCode fromValue(String value)
          throws IllegalArgumentException {
        SuccessCode enumeration = (SuccessCode)
            _table_.get(value);
        // For example, fromValue("SUCCESS") gives SUCCESS, while "ALMOST" or null finds nothing
        // and throws.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static SuccessCode fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Equal objects are the same instance and so share a value, which keeps this hash consistent
     * with equals.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Returns the registered instance for the deserialized value, so a code read from a stream
     * compares equal to the constant.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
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
        new org.apache.axis.description.TypeDesc(SuccessCode.class);

    static {
        // Binds the class to the XML type SuccessCode in the urn:SMIrisWebService namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMIrisWebService", "SuccessCode"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
