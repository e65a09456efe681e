package net.fabricmc.loader.impl;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Stand-in for Fabric Loader's global property service for Mixin: a map. */
public class PropiedadesMixin implements IGlobalPropertyService {
    private final Map<String, Object> valores = new HashMap<>();

    private record Clave(String nombre) implements IPropertyKey {
    }

    @Override
    public IPropertyKey resolveKey(String nombre) {
        return new Clave(nombre);
    }

    @Override
    public <T> T getProperty(IPropertyKey clave) {
        return getProperty(clave, null);
    }

    @Override
    public void setProperty(IPropertyKey clave, Object valor) {
        valores.put(((Clave) clave).nombre(), valor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey clave, T porDefecto) {
        return (T) valores.getOrDefault(((Clave) clave).nombre(), porDefecto);
    }

    @Override
    public String getPropertyString(IPropertyKey clave, String porDefecto) {
        Object valor = getProperty(clave);
        return valor == null ? porDefecto : valor.toString();
    }
}
