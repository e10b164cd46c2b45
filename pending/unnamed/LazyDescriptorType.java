/*
 * Descriptor whose value comes from a lazy holder built with LazyMode.PUBLICATION around an
 * IndexedFunction; getDescriptorValue reads that holder and casts the result to
 * DescriptorValueImpl.
 */
package unnamed;

public final class LazyDescriptorType extends DescriptorBase implements DescriptorHolder
{
	public final Object lazyValue = LazyFactory.create(LazyMode.PUBLICATION, new IndexedFunction(this, 21));
	
	public LazyDescriptorType(final DescriptorContainer container, final MemberDescriptor descriptor)
	{
		super(container, descriptor);
		Checks.checkNotNullParameter(descriptor, "descriptor");
	}

	@Override
	public final DescriptorValue getDescriptorValue()
	{
		return (DescriptorValueImpl)((LazyValue)this.lazyValue).getValue();
	}

}
