/*
 * String tags, one for each kind of declaration whose annotations Kotlin metadata keeps, plus one
 * for compile-time constant values; every instance carries the same fixed set.
 */
package unnamed;

/**
 * The extensions under which Kotlin metadata stores annotations and constants, one per kind of
 * declaration.
 */
public final class ProtoMap {
    public final Object classAnnotation = "class_annotation";
    /**
     * Holds the constructor-annotation tag.
     */
    public final Object classProtoAnnotation = "constructor_annotation";
    /**
     * Holds the function-annotation tag.
     */
    public final Object messageAnnotation = "function_annotation";
    public final Object propertyAnnotation = "property_annotation";
    public final Object propertyGetterAnnotation = "property_getter_annotation";
    public final Object propertySetterAnnotation = "property_setter_annotation";
    /**
     * Tag for constant values, not annotations.
     */
    public final Object compileTimeValue = "compile_time_value";
    /**
     * Holds the enum-entry-annotation tag.
     */
    public final Object recordAnnotation = "enum_entry_annotation";
    public final Object parameterAnnotation = "parameter_annotation";
    public final Object typeAnnotation = "type_annotation";
    public final Object typeParameterAnnotation = "type_parameter_annotation";
}
