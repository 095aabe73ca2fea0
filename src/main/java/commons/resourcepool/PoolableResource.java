/*
 * A pooled resource with a live flag, a scan hook and a recovery flag.
 */
package commons.resourcepool;

public interface PoolableResource {
	public boolean isLive();
	public void setLive(boolean status);
	public void scan();
	public boolean isRecoveryScanEnabled();
}
