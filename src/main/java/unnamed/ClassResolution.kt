package unnamed

// Finding classes by name, and the supertypes of a class, through Java reflection.

/** A Java class as the resolver sees it. Local and anonymous classes have no qualified name. */
class JavaClassRef(@JvmField val klass: Class<*>) {
    /**
     * Local and anonymous classes give null, because their binary names (like Outer$1) cannot be
     * looked up again by name.
     */
    fun fqName(): ClassFqName? = if (klass.isLocalClass || klass.isAnonymousClass) null else ClassFqName(klass.name)

    /**
     * Empty for anonymous classes, as Class.getSimpleName returns there.
     */
    fun name(): String = klass.simpleName
}

/** A qualified class name; parent() is its package (or outer class) name. */
class ClassFqName(val value: String) {
    /**
     * "a.b.C" gives "a.b"; a name without a dot gives "". Nested classes keep '$', so
     * "a.b.Outer$In" gives "a.b".
     */
    fun parent(): String = value.substringBeforeLast('.', "")
}

enum class JavaTypeOrigin { FROM_JAVA_LOADER }

/** A resolved class: its nested classes and its supertypes. */
class ClassDescriptorRef(val klass: Class<*>) {
    fun innerClassesScope(): ClassScope = ClassScope(klass)

    fun typeConstructor(): ClassSupertypes = ClassSupertypes(klass)

    fun original(): ClassDescriptorRef = this
}

/** The classes nested in a class, found by simple name. */
class ClassScope(private val owner: Class<*>) {
    /**
     * Searches member classes declared here, non-public ones included; nested classes inherited
     * from supertypes are not found.
     */
    fun findClassifier(name: String, origin: JavaTypeOrigin): ClassDescriptorRef? =
        owner.declaredClasses.firstOrNull { it.simpleName == name }?.let { ClassDescriptorRef(it) }
}

/** The direct supertypes of a class: its superclass, then its interfaces. */
class ClassSupertypes(private val klass: Class<*>) {
    /**
     * Recomputed on each read. Interfaces have no superclass, so only their superinterfaces
     * appear; Object gives an empty list.
     */
    val supertypes: List<ClassDescriptorRef>
        get() = (listOfNotNull(klass.superclass) + klass.interfaces).map { ClassDescriptorRef(it) }

    /**
     * Never null here, despite the nullable type.
     */
    fun declarationDescriptor(): ClassDescriptorRef? = ClassDescriptorRef(klass)
}

/** Replaces a class by another one (e.g. a Java class by its Kotlin counterpart), or null to keep it. */
fun interface DescriptorMapper {
    fun mapDescriptor(descriptor: ClassDescriptorRef): ClassDescriptorRef?
}

/** The packages a class loader can see. */
class ClassPackageProvider(private val loader: ClassLoader) {
    /**
     * Always exactly one fragment, whether or not the loader has classes in that package.
     */
    fun packageFragments(packageName: String): List<PackageFragment> = listOf(PackageFragment(packageName, loader))
}

/** One package and how to load the classes in it. */
class PackageFragment(val packageName: String, loader: ClassLoader) {
    val components = PackageComponents(packageName, loader)
}

class PackageComponents(packageName: String, loader: ClassLoader) {
    val resolver = ClassResolver(packageName, loader)
}

/** Loads a top-level class of a package by its simple name; null when there is none. */
class ClassResolver(private val packageName: String, private val loader: ClassLoader) {
    fun resolveClass(name: String, javaClass: JavaClassRef): ClassDescriptorRef? = try {
        // Passing false loads the class without running its static initializers. In the default
        // package the simple name is used as is.
        ClassDescriptorRef(Class.forName(if (packageName.isEmpty()) name else "$packageName.$name", false, loader))
    } catch (e: ClassNotFoundException) {
        // Only a missing class becomes null; LinkageError and other errors still propagate.
        null
    }
}
