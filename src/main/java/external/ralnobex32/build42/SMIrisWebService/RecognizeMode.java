/*
 * Closed set of two recognition modes in the type-safe enum pattern. Each constant registers its
 * string in a shared static map, fromValue and fromString look strings up there, and equality is
 * by identity. Axis reads the XML type from typeDesc and gets enum serializers from the static
 * factory methods.
 */
package external.ralnobex32.build42.SMIrisWebService;

import java.util.HashMap;

public class RecognizeMode implements java.io.Serializable {
    private String _value_;
    /**
     * Must precede the constants, because their constructors put into it during static
     * initialization, which runs in text order.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected RecognizeMode(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _RECOG_MODE_BEST_MATCH = "RECOG_MODE_BEST_MATCH";
    public static final String _RECOG_MODE_TOP_MATCHS = "RECOG_MODE_TOP_MATCHS";
    public static final RecognizeMode RECOG_MODE_BEST_MATCH = new RecognizeMode(_RECOG_MODE_BEST_MATCH);
    public static final RecognizeMode RECOG_MODE_TOP_MATCHS = new RecognizeMode(_RECOG_MODE_TOP_MATCHS);
    public String getValue() { return _value_;}
    public static RecognizeMode fromValue(String value)
          throws IllegalArgumentException {
        RecognizeMode enumeration = (RecognizeMode)
            _table_.get(value);
        // Only the two exact strings given above succeed; any other spelling, a different case, or
        // null throws IllegalArgumentException.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static RecognizeMode fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because readResolve and the private registry keep a single
     * instance per string.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a deserialized copy for the registered constant.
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
        new org.apache.axis.description.TypeDesc(RecognizeMode.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMIrisWebService", "RecognizeMode"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
