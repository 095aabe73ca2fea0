/*
 * Closed set of two enrollment modes in the type-safe enum pattern. Each constant registers itself
 * under its string in a shared static map, and fromValue and fromString look a string up there.
 * Equality is by identity, and Axis takes the XML type from typeDesc and gets enum serializers
 * from the static factory methods.
 */
package external.ralnobex32.build42.SMIrisWebService;

import java.util.HashMap;

public class EnrollMode implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay declared above the constants. Static fields initialize in text order, so moving it
     * below them would leave it null when their constructors call put.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected EnrollMode(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _ENROLL_MODE_ALWAYS = "ENROLL_MODE_ALWAYS";
    public static final String _ENROLL_MODE_FAIL_IF_EXISTS = "ENROLL_MODE_FAIL_IF_EXISTS";
    public static final EnrollMode ENROLL_MODE_ALWAYS = new EnrollMode(_ENROLL_MODE_ALWAYS);
    public static final EnrollMode ENROLL_MODE_FAIL_IF_EXISTS = new EnrollMode(_ENROLL_MODE_FAIL_IF_EXISTS);
    public String getValue() { return _value_;}
    public static EnrollMode fromValue(String value)
          throws IllegalArgumentException {
        EnrollMode enumeration = (EnrollMode)
            _table_.get(value);
        // Unknown strings, lower-case spellings and null all miss the map and throw; for example
        // fromValue("enroll_mode_always") fails.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EnrollMode fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Plain Java deserialization would otherwise build a second instance that the identity-based
     * equals never matches. Swapping in the registered constant keeps == working.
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
        new org.apache.axis.description.TypeDesc(EnrollMode.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMIrisWebService", "EnrollMode"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
