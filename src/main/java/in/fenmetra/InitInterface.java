/*
 * Two setup steps that each screen here calls from onCreate, init first.
 */
package in.fenmetra;

public interface InitInterface
{
	public void init();
	public void setListener();
}
