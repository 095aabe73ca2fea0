package commons.resourcepool;

/**
 * live stays false until setLive is called. recoveryScanEnabled comes from the constructor, and
 * recycleResource moves this resource back from the dead pool only when it is set.
 */
public class PoolableResourceImpl implements PoolableResource {
	private boolean live;
	private boolean recoveryScanEnabled;

	public PoolableResourceImpl(int idx, boolean recoveryScanEnabled) {
		this.recoveryScanEnabled = recoveryScanEnabled;
	}

	public boolean isLive() {
		return this.live;
	}

	public void scan() {

	}

	public void setLive(boolean status) {
		this.live = status;
	}

	public boolean isRecoveryScanEnabled() {
		return recoveryScanEnabled;
	}

	public void setRecoveryScanEnabled(boolean recoveryScanEnabled) {
		this.recoveryScanEnabled = recoveryScanEnabled;
	}
}
