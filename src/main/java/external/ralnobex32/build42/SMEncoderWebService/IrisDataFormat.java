/*
 * Type-safe enumeration of the iris data formats exchanged with the encoder SOAP service, with one
 * shared instance per wire string. Each constant adds itself to a static map as it is built, and
 * fromValue and fromString use that map to turn a string back into the same instance. Identity
 * equality holds because readResolve swaps any deserialized copy for the registered constant. Axis
 * uses the serializer and deserializer factories and the type descriptor to map the class to its
 * XML type.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.util.HashMap;

public class IrisDataFormat implements java.io.Serializable {
    private String _value_;
    /**
     * This map is declared before the constants so it is initialized first, because each
     * constructor call writes into it. Moving it below them would leave it null when the constants
     * register.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected IrisDataFormat(String value) {
        _value_ = value;
        // A second instance with the same string would replace the first in the map, and lookups
        // would then return the newer one.
        _table_.put(_value_,this);
    }

    public static final String _TEMPLATE_LONGCODE = "TEMPLATE_LONGCODE";
    public static final String _TEMPLATE_SHORTCODE = "TEMPLATE_SHORTCODE";
    public static final String _PID = "PID";
    public static final String _ISO = "ISO";
    public static final String _IMAGE_J2K = "IMAGE_J2K";
    public static final String _IMAGE_JPEG = "IMAGE_JPEG";
    public static final String _IMAGE_BMP = "IMAGE_BMP";
    public static final String _IMAGE_RAW_640x480 = "IMAGE_RAW_640x480";
    public static final String _IMAGE_UNDEFINED = "IMAGE_UNDEFINED";
    public static final IrisDataFormat TEMPLATE_LONGCODE = new IrisDataFormat(_TEMPLATE_LONGCODE);
    public static final IrisDataFormat TEMPLATE_SHORTCODE = new IrisDataFormat(_TEMPLATE_SHORTCODE);
    public static final IrisDataFormat PID = new IrisDataFormat(_PID);
    public static final IrisDataFormat ISO = new IrisDataFormat(_ISO);
    public static final IrisDataFormat IMAGE_J2K = new IrisDataFormat(_IMAGE_J2K);
    public static final IrisDataFormat IMAGE_JPEG = new IrisDataFormat(_IMAGE_JPEG);
    public static final IrisDataFormat IMAGE_BMP = new IrisDataFormat(_IMAGE_BMP);
    public static final IrisDataFormat IMAGE_RAW_640x480 = new IrisDataFormat(_IMAGE_RAW_640x480);
    public static final IrisDataFormat IMAGE_UNDEFINED = new IrisDataFormat(_IMAGE_UNDEFINED);
    public String getValue() { return _value_;}
    public static IrisDataFormat fromValue(String value)
          throws IllegalArgumentException {
        IrisDataFormat enumeration = (IrisDataFormat)
            _table_.get(value);
        // A null or unknown string finds no entry, as does one that differs only in case, and the
        // exception is raised with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IrisDataFormat fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Comparing references is enough because every value in use is one of the registered
     * constants. hashCode follows the wire string, so equal objects hash alike.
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
        new org.apache.axis.description.TypeDesc(IrisDataFormat.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMEncoderWebService", "IrisDataFormat"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
