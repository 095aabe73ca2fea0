/*
 * Hands out a resource with getResource and takes it back with releaseResource.
 */
package commons.resourcepool;

public interface ResourcePool {
	public PoolableResource getResource();
	public void releaseResource(PoolableResource obj);
}
