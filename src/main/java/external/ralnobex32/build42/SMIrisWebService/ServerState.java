/*
 * A serializable enumeration with the single constant READY, kept as one shared instance per
 * string value in a static table, so lookups, equality and deserialization all resolve to that
 * instance. The static hooks give Axis an enum serializer, an enum deserializer and the type
 * description that binds the class to ServerState in urn:SMIrisWebService.
 */
package external.ralnobex32.build42.SMIrisWebService;

import java.util.HashMap;

public class ServerState implements java.io.Serializable {
    private String _value_;
    /**
     * Must be initialised before READY, because static initialisers run in source order and the
     * constructor puts each new instance into this table.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ServerState(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _READY = "READY";
    public static final ServerState READY = new ServerState(_READY);
    public String getValue() { return _value_;}
    public static ServerState fromValue(String value)
          throws IllegalArgumentException {
        ServerState enumeration = (ServerState)
            _table_.get(value);
        // Any string with no registered instance ends here, including null, which HashMap accepts
        // as a key; fromValue("READY") returns READY.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ServerState fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a deserialized copy for the registered instance with the same value, so the identity
     * check in equals still holds afterwards.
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
        new org.apache.axis.description.TypeDesc(ServerState.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:SMIrisWebService", "ServerState"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
