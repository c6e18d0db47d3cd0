/*
 * Registers protobuf tag properties 1 through 4 at class load. Each builder is derived from the
 * previous property through SharedUtil.nextTagBuilder, and only the last property is passed to
 * register. encode throws ErrorFactory's encoding error for every value.
 */
package unnamed;

public final class ExtendedConfigEncoder implements FieldEncoder {
	public static final ExtendedConfigEncoder INSTANCE = new ExtendedConfigEncoder();
	
	static {
		TagBuilder first = new TagBuilder();
		first.tag = 1;
		TagBuilder second = SharedUtil.nextTagBuilder(SharedUtil.propertyFor(ProtobufTag.class, first.build()));
		second.tag = 2;
		TagBuilder third = SharedUtil.nextTagBuilder(SharedUtil.propertyFor(ProtobufTag.class, second.build()));
		third.tag = 3;
		TagBuilder fourth = SharedUtil.nextTagBuilder(SharedUtil.propertyFor(ProtobufTag.class, third.build()));
		fourth.tag = 4;
		SharedUtil.register(SharedUtil.propertyFor(ProtobufTag.class, fourth.build()));
	}
	
	@Override
	public final void encode(Object value, Object context) {
		throw ErrorFactory.encodingError(value);
	}
}
