/*
 * Typesafe string enumeration of the encode purpose, with the two values ENCODE_PURPOSE_ENROLL and
 * ENCODE_PURPOSE_RECOGNIZE. Each instance registers itself in a static map keyed by its string,
 * and fromValue looks strings up there. Axis serializes instances through the enum serializer
 * factories exposed here.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.util.HashMap;

public class EncodePurpose implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the map exists when their constructors register them; if it
     * were moved below them, class initialization would throw NullPointerException.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected EncodePurpose(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _ENCODE_PURPOSE_ENROLL = "ENCODE_PURPOSE_ENROLL";
    public static final String _ENCODE_PURPOSE_RECOGNIZE = "ENCODE_PURPOSE_RECOGNIZE";
    public static final EncodePurpose ENCODE_PURPOSE_ENROLL = new EncodePurpose(_ENCODE_PURPOSE_ENROLL);
    public static final EncodePurpose ENCODE_PURPOSE_RECOGNIZE = new EncodePurpose(_ENCODE_PURPOSE_RECOGNIZE);
    public String getValue() { return _value_;}
    /**
     * Lookup is exact and case-sensitive. fromValue("ENCODE_PURPOSE_ENROLL") returns the enroll
     * singleton, while "encode_purpose_enroll", an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EncodePurpose fromValue(String value)
          throws IllegalArgumentException {
        EncodePurpose enumeration = (EncodePurpose)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EncodePurpose fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality holds because each value has one instance, and readResolve maps
     * deserialized copies back to it.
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
        new org.apache.axis.description.TypeDesc(EncodePurpose.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMEncoderWebService", "EncodePurpose"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
