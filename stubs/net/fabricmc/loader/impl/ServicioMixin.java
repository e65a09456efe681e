package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Stand-in for Fabric Loader's mixin service: classes and their bytes come from the class path,
 * and the transformer Mixin offers is kept for {@link Agente}.
 */
public class ServicioMixin extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static IMixinTransformer transformador;

    @Override
    public void offer(IMixinInternal interno) {
        if (interno instanceof IMixinTransformerFactory fabrica) {
            transformador = fabrica.createTransformer();
        }
        super.offer(interno);
    }

    @Override
    public String getName() {
        return "repairhammer stand-in";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String nombre) {
        return ClassLoader.getSystemResourceAsStream(nombre);
    }

    @Override
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String nombre) throws ClassNotFoundException {
        return Class.forName(nombre);
    }

    @Override
    public Class<?> findClass(String nombre, boolean inicializar) throws ClassNotFoundException {
        return Class.forName(nombre, inicializar, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String nombre, boolean inicializar) throws ClassNotFoundException {
        return findClass(nombre, inicializar);
    }

    @Override
    public ClassNode getClassNode(String nombre) throws ClassNotFoundException, IOException {
        return getClassNode(nombre, true, 0);
    }

    @Override
    public ClassNode getClassNode(String nombre, boolean transformado) throws ClassNotFoundException, IOException {
        return getClassNode(nombre, transformado, 0);
    }

    @Override
    public ClassNode getClassNode(String nombre, boolean transformado, int opciones)
            throws ClassNotFoundException, IOException {
        // The transformed flag is ignored: this always reads the raw class file from the system
        // class path, while Fabric's service can return the bytes with its transformers applied.
        try (InputStream bytes = getResourceAsStream(nombre.replace('.', '/') + ".class")) {
            if (bytes == null) {
                throw new ClassNotFoundException(nombre);
            }
            ClassNode nodo = new ClassNode();
            new ClassReader(bytes).accept(nodo, opciones);
            return nodo;
        }
    }
}
