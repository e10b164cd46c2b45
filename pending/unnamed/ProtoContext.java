/*
 * Exposes a container, a type table, a name resolver and a version requirement table together.
 */
package unnamed;

public interface ProtoContext extends DescriptorBase, ControlSurface {

    ProtoMessageBase getContainer();

    MultiDelegate getTypeTable();

    NameResolver getNameResolver();

    VersionRequirementTable getVersionRequirementTable();

}
