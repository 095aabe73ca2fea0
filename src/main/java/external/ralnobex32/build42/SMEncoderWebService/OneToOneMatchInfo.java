/*
 * Result bean of the Match1To1 stub call, handed back through OneToOneMatchInfoHolder. It holds a
 * Hamming distance and the compared and mismatched bit counts as three separate values. Nothing
 * here derives the distance from the counts or checks that mismatched stays within compared.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class OneToOneMatchInfo implements java.io.Serializable {
    private float hammingDistance;
    private int bitsCompared;
    private int bitsMismatched;

    public OneToOneMatchInfo() {
    }

    public float getHammingDistance() {
        return hammingDistance;
    }

    public void setHammingDistance(float hammingDistance) {
        this.hammingDistance = hammingDistance;
    }

    public int getBitsCompared() {
        return bitsCompared;
    }

    public void setBitsCompared(int bitsCompared) {
        this.bitsCompared = bitsCompared;
    }

    public int getBitsMismatched() {
        return bitsMismatched;
    }

    public void setBitsMismatched(int bitsMismatched) {
        this.bitsMismatched = bitsMismatched;
    }
}
