/*
 * Closed set of four iris data formats, two templates and two image kinds, in the type-safe enum
 * pattern. Each constant registers its string in a shared static map, fromValue and fromString
 * look strings up there, and equality is by identity. Axis gets the XML type from typeDesc and
 * serializers from the static factory methods.
 */
package external.ralnobex32.build42.SMIrisWebService;

import java.util.HashMap;

public class IrisDataFormat implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants on purpose: static initialization runs in text order, and each
     * constructor writes into this map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected IrisDataFormat(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _TEMPLATE_LONGCODE = "TEMPLATE_LONGCODE";
    public static final String _TEMPLATE_SHORTCODE = "TEMPLATE_SHORTCODE";
    public static final String _IMAGE_BMP = "IMAGE_BMP";
    public static final String _IMAGE_RAW_640x480 = "IMAGE_RAW_640x480";
    public static final IrisDataFormat TEMPLATE_LONGCODE = new IrisDataFormat(_TEMPLATE_LONGCODE);
    public static final IrisDataFormat TEMPLATE_SHORTCODE = new IrisDataFormat(_TEMPLATE_SHORTCODE);
    public static final IrisDataFormat IMAGE_BMP = new IrisDataFormat(_IMAGE_BMP);
    public static final IrisDataFormat IMAGE_RAW_640x480 = new IrisDataFormat(_IMAGE_RAW_640x480);
    public String getValue() { return _value_;}
    public static IrisDataFormat fromValue(String value)
          throws IllegalArgumentException {
        IrisDataFormat enumeration = (IrisDataFormat)
            _table_.get(value);
        // Lookup is exact. For example, "IMAGE_BMP" returns IMAGE_BMP, but "image_bmp" or null
        // throws IllegalArgumentException.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IrisDataFormat fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because the map and readResolve ensure only one instance exists per
     * string.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashing the value string agrees with identity equals, since equal objects are the same
     * instance and so have the same string.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Maps a deserialized copy back to the registered constant so that == and equals keep working.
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
        new org.apache.axis.description.TypeDesc(IrisDataFormat.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMIrisWebService", "IrisDataFormat"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
