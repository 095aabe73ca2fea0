/*
 * Typesafe string enumeration of template formats, long code or short code, chosen in the encode
 * request beans. Instances register under their string in a static map, and fromValue maps a wire
 * string back to the shared instance. Axis serializes the values through the enum hooks defined
 * here.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.util.HashMap;

public class IrisCodeFormat implements java.io.Serializable {
    private String _value_;
    /**
     * Must be initialized before the two constants below, whose constructors add themselves to it.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected IrisCodeFormat(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * The wire strings differ from the constant names. IRISCODE_FORMAT_LONGCODE carries
     * "TEMPLATE_LONGCODE", so fromValue("IRISCODE_FORMAT_LONGCODE") throws
     * IllegalArgumentException, while fromValue("TEMPLATE_LONGCODE") returns the constant.
     */
    public static final String _IRISCODE_FORMAT_LONGCODE = "TEMPLATE_LONGCODE";
    public static final String _IRISCODE_FORMAT_SHORTCODE = "TEMPLATE_SHORTCODE";
    public static final IrisCodeFormat IRISCODE_FORMAT_LONGCODE = new IrisCodeFormat(_IRISCODE_FORMAT_LONGCODE);
    public static final IrisCodeFormat IRISCODE_FORMAT_SHORTCODE = new IrisCodeFormat(_IRISCODE_FORMAT_SHORTCODE);
    public String getValue() { return _value_;}
    public static IrisCodeFormat fromValue(String value)
          throws IllegalArgumentException {
        IrisCodeFormat enumeration = (IrisCodeFormat)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IrisCodeFormat fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality is enough because readResolve returns the registered instance for every
     * deserialized copy; hashCode hashes the string to match.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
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
        new org.apache.axis.description.TypeDesc(IrisCodeFormat.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMEncoderWebService", "IrisCodeFormat"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
