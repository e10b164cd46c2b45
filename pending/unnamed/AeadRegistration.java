/*
 * Registers a fixed set of key types with the key-type and key-info registries when the class is
 * first initialized. The static initializer first builds, for each key-type id in turn, a
 * one-entry factory map keyed by the entry's primitive class, then calls registerKeyTypes. That
 * method always registers the wrapper, the base config, key managers 1 and 4 and the
 * AesGcmRegistry entries, and stops there in restricted runtime mode. Otherwise it goes on to key
 * types 3, 5, 7, 9, 10 and 11, where 5 also depends on the platform offering the AES/GCM-SIV
 * cipher.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class AeadRegistration {
    static {
        // Each of the eight blocks below repeats one pattern for a single key-type id, in the
        // order 1, 4, 5, 3, 9, 10, 7, 11: put one KeyTypeEntry in an array, check its primitive
        // class against a new HashMap, store it, read the first entry's primitive class and wrap
        // the map as unmodifiable.
        KeyTypeEntry[] entries1 = {new KeyTypeEntry(1, KeyTypeFactory.class)};
        HashMap factories1 = new HashMap<>();
        KeyTypeEntry entry1 = entries1[0];
        Class primitive1 = entry1.primitiveClass;
        // A primitive class already in the map makes this throw IllegalArgumentException, with a
        // message built from the fixed prefix and that class.
        if (factories1.containsKey(primitive1)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive1,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories1.put(primitive1, entry1);
        Class firstPrimitive1 = entries1[0].primitiveClass;
        Collections.unmodifiableMap(factories1);
        KeyTypeEntry[] entries4 = {new KeyTypeEntry(4, KeyTypeFactory.class)};
        HashMap factories4 = new HashMap<>();
        KeyTypeEntry entry4 = entries4[0];
        Class primitive4 = entry4.primitiveClass;
        if (factories4.containsKey(primitive4)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive4,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories4.put(primitive4, entry4);
        Class firstPrimitive4 = entries4[0].primitiveClass;
        Collections.unmodifiableMap(factories4);
        KeyTypeEntry[] entries5 = {new KeyTypeEntry(5, KeyTypeFactory.class)};
        HashMap factories5 = new HashMap<>();
        KeyTypeEntry entry5 = entries5[0];
        Class primitive5 = entry5.primitiveClass;
        if (factories5.containsKey(primitive5)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive5,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories5.put(primitive5, entry5);
        Class firstPrimitive5 = entries5[0].primitiveClass;
        Collections.unmodifiableMap(factories5);
        KeyTypeEntry[] entries3 = {new KeyTypeEntry(3, KeyTypeFactory.class)};
        HashMap factories3 = new HashMap<>();
        KeyTypeEntry entry3 = entries3[0];
        Class primitive3 = entry3.primitiveClass;
        if (factories3.containsKey(primitive3)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive3,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories3.put(primitive3, entry3);
        Class firstPrimitive3 = entries3[0].primitiveClass;
        Collections.unmodifiableMap(factories3);
        KeyTypeEntry[] entries9 = {new KeyTypeEntry(9, KeyTypeFactory.class)};
        HashMap factories9 = new HashMap<>();
        KeyTypeEntry entry9 = entries9[0];
        Class primitive9 = entry9.primitiveClass;
        if (factories9.containsKey(primitive9)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive9,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories9.put(primitive9, entry9);
        Class firstPrimitive9 = entries9[0].primitiveClass;
        Collections.unmodifiableMap(factories9);
        KeyTypeEntry[] entries10 = {new KeyTypeEntry(10, KeyTypeFactory.class)};
        HashMap factories10 = new HashMap<>();
        KeyTypeEntry entry10 = entries10[0];
        Class primitive10 = entry10.primitiveClass;
        if (factories10.containsKey(primitive10)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive10,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories10.put(primitive10, entry10);
        Class firstPrimitive10 = entries10[0].primitiveClass;
        Collections.unmodifiableMap(factories10);
        KeyTypeEntry[] entries7 = {new KeyTypeEntry(7, KeyTypeFactory.class)};
        HashMap factories7 = new HashMap<>();
        KeyTypeEntry entry7 = entries7[0];
        Class primitive7 = entry7.primitiveClass;
        if (factories7.containsKey(primitive7)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive7,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories7.put(primitive7, entry7);
        Class firstPrimitive7 = entries7[0].primitiveClass;
        Collections.unmodifiableMap(factories7);
        KeyTypeEntry[] entries11 = {new KeyTypeEntry(11, KeyTypeFactory.class)};
        HashMap factories11 = new HashMap<>();
        KeyTypeEntry entry11 = entries11[0];
        Class primitive11 = entry11.primitiveClass;
        if (factories11.containsKey(primitive11)) {
            throw new IllegalArgumentException(MessageHelper.withClassName(primitive11,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        factories11.put(primitive11, entry11);
        Class firstPrimitive11 = entries11[0].primitiveClass;
        Collections.unmodifiableMap(factories11);
        int configNameField = ConfigFieldNumbers.CONFIG_NAME_FIELD_NUMBER;
        // A GeneralSecurityException from registration is wrapped in ExceptionInInitializerError,
        // so class initialization fails; by JVM rules, later attempts to use the class then get
        // NoClassDefFoundError.
        try {
            registerKeyTypes();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Steps before the RuntimeMode check run in every mode; steps after it run only when the
     * runtime is not restricted. Any registry call that throws stops the sequence, and this method
     * itself undoes nothing already registered.
     */
    public static void registerKeyTypes() throws GeneralSecurityException {
        KeyTypeRegistry.registerWrapper(AeadWrapping.INSTANCE);
        BaseConfig.register();
        KeyTypeEntry[] keyMap = new KeyTypeEntry[]{new KeyTypeEntry(1, KeyTypeFactory.class)};
        // Each KeyManagerEntry takes the manager class, its one-entry KeyTypeEntry array and a
        // number that matches the key-type id for some types but not for others; 1 passes 2, and
        // 9, 10 and 11 pass 8, 9 and 10.
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerOne.class, keyMap, 2), true);
        KeyTypeEntry[] keyMap2 = new KeyTypeEntry[]{new KeyTypeEntry(4, KeyTypeFactory.class)};
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerFour.class, keyMap2, 4), true);
        KeyTypeInfo gcmTypeInfo = AesGcmRegistry.keyTypeInfo;
        // Each KeyInfoRegistry group registers four parts in the same order: type info, wrapper,
        // key-manager factory and template.
        KeyInfoRegistry.INSTANCE.registerKeyTypeInfo(AesGcmRegistry.keyTypeInfo);
        KeyInfoRegistry.INSTANCE.registerKeyWrapper(AesGcmRegistry.keyWrapper);
        KeyInfoRegistry.INSTANCE.registerKeyManagerFactory(AesGcmRegistry.keyManagerFactory);
        KeyInfoRegistry.INSTANCE.registerKeyTemplate(AesGcmRegistry.keyTemplate);
        // In restricted mode the method returns here, so only key types 1 and 4 and the
        // AesGcmRegistry entries are registered.
        if (RuntimeMode.isRestricted()) {
            return;
        }
        KeyTypeEntry[] keyMap3 = new KeyTypeEntry[]{new KeyTypeEntry(3, KeyTypeFactory.class)};
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerThree.class, keyMap3, 3), true);
        KeyInfoRegistry.INSTANCE.registerKeyTypeInfo(KeyRegistry3.keyTypeInfo);
        KeyInfoRegistry.INSTANCE.registerKeyWrapper(KeyRegistry3.keyWrapper);
        KeyInfoRegistry.INSTANCE.registerKeyManagerFactory(KeyRegistry3.keyManagerFactory);
        KeyInfoRegistry.INSTANCE.registerKeyTemplate(KeyRegistry3.keyTemplate);
        // Only registered when the platform provides AES-GCM-SIV
        gcmSiv: {
            // Cipher.getInstance throws NoSuchAlgorithmException when no installed provider offers
            // the transformation and NoSuchPaddingException for an unsupported padding; either one
            // breaks out of the labeled block, skipping key type 5 without failing the whole
            // registration.
            try {
                Cipher.getInstance("AES/GCM-SIV/NoPadding");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                break gcmSiv;
            }
            KeyTypeEntry[] keyMap4 = new KeyTypeEntry[]{new KeyTypeEntry(5, KeyTypeFactory.class)};
            KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerFive.class, keyMap4, 5), true);
            KeyInfoRegistry.INSTANCE.registerKeyTypeInfo(KeyRegistry5.keyTypeInfo);
            KeyInfoRegistry.INSTANCE.registerKeyWrapper(KeyRegistry5.keyWrapper);
            KeyInfoRegistry.INSTANCE.registerKeyManagerFactory(KeyRegistry5.keyManagerFactory);
            KeyInfoRegistry.INSTANCE.registerKeyTemplate(KeyRegistry5.keyTemplate);
        }
        // Key type 7 is registered whether or not the GCM-SIV block ran.
        KeyTypeEntry[] keyMap5 = new KeyTypeEntry[]{new KeyTypeEntry(7, KeyTypeFactory.class)};
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerSeven.class, keyMap5, 7), true);
        KeyTypeInfo typeInfo7 = KeyRegistry7.keyTypeInfo;
        KeyInfoRegistry.INSTANCE.registerKeyTypeInfo(KeyRegistry7.keyTypeInfo);
        KeyInfoRegistry.INSTANCE.registerKeyWrapper(KeyRegistry7.keyWrapper);
        KeyInfoRegistry.INSTANCE.registerKeyManagerFactory(KeyRegistry7.keyManagerFactory);
        KeyInfoRegistry.INSTANCE.registerKeyTemplate(KeyRegistry7.keyTemplate);
        // Key types 9 and 10 get key managers only, with no KeyInfoRegistry entries; 11 gets both.
        KeyTypeEntry[] keyMap6 = new KeyTypeEntry[]{new KeyTypeEntry(9, KeyTypeFactory.class)};
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerNine.class, keyMap6, 8), true);
        KeyTypeEntry[] keyMap7 = new KeyTypeEntry[]{new KeyTypeEntry(10, KeyTypeFactory.class)};
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerTen.class, keyMap7, 9), true);
        KeyTypeEntry[] keyMap8 = new KeyTypeEntry[]{new KeyTypeEntry(11, KeyTypeFactory.class)};
        KeyTypeRegistry.registerKeyManager(new KeyManagerEntry(KeyManagerEleven.class, keyMap8, 10), true);
        KeyInfoRegistry.INSTANCE.registerKeyTypeInfo(KeyRegistry11.keyTypeInfo);
        KeyInfoRegistry.INSTANCE.registerKeyWrapper(KeyRegistry11.keyWrapper);
        KeyInfoRegistry.INSTANCE.registerKeyManagerFactory(KeyRegistry11.keyManagerFactory);
        KeyInfoRegistry.INSTANCE.registerKeyTemplate(KeyRegistry11.keyTemplate);
    }
}
