package commons.resourcepool;

/**
 * live and recoveryScanEnabled stay false until their setters are called, so recycleResource skips
 * this resource until then.
 */
public class PoolableResourceImpl implements PoolableResource {
	private boolean live;
	private boolean recoveryScanEnabled;

	public PoolableResourceImpl(int idx, boolean recoveryScanEnabled) {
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
