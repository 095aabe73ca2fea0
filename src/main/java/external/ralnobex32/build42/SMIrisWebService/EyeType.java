/*
 * Closed set of three eye types in the type-safe enum pattern: each constant registers its string
 * in a shared static map, lookups go through fromValue, and equality is by identity. Axis gets the
 * XML type from typeDesc and enum serializers from the static factory methods.
 */
package external.ralnobex32.build42.SMIrisWebService;

import java.util.HashMap;

public class EyeType implements java.io.Serializable {
    private String _value_;
    /**
     * Has to be initialized before the three constants below it, because each constructor puts
     * into it; moving it after them would make class loading fail with a NullPointerException.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected EyeType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _EYE_TYPE_LEFT = "EYE_TYPE_LEFT";
    public static final String _EYE_TYPE_RIGHT = "EYE_TYPE_RIGHT";
    public static final String _EYE_TYPE_NULL = "EYE_TYPE_NULL";
    public static final EyeType EYE_TYPE_LEFT = new EyeType(_EYE_TYPE_LEFT);
    public static final EyeType EYE_TYPE_RIGHT = new EyeType(_EYE_TYPE_RIGHT);
    public static final EyeType EYE_TYPE_NULL = new EyeType(_EYE_TYPE_NULL);
    public String getValue() { return _value_;}
    public static EyeType fromValue(String value)
          throws IllegalArgumentException {
        EyeType enumeration = (EyeType)
            _table_.get(value);
        // EYE_TYPE_NULL is an ordinary registered constant, not a Java null:
        // fromValue("EYE_TYPE_NULL") returns it, while fromValue(null) misses the map and throws.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EyeType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Restores the single registered instance after Java deserialization, so identity equality
     * still holds.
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
        new org.apache.axis.description.TypeDesc(EyeType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMIrisWebService", "EyeType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
