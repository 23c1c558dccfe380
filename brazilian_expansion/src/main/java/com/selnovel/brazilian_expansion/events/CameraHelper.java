package com.selnovel.brazilian_expansion.events;

import java.lang.reflect.Field;

import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;

public class CameraHelper {
    private static Field positionField;

    static {
        // Inicializar o acesso ao campo de posição na inicialização da classe
        positionField = null;
        try {
            // Tentativa de acessar o campo 'position' da câmera, possivelmente usando o nome ofuscado
            positionField = Camera.class.getDeclaredField("f_90566_");
            positionField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Se o campo não for encontrado, tente com outro nome
            try {
                positionField = Camera.class.getDeclaredField("position");
                positionField.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                // If neither name resolves, positionField stays null and setCameraPosition
                // silently does nothing.
                System.err.println("Não foi possível acessar o campo de posição da câmera");
            }
        }
    }

    public static void setCameraPosition(Camera camera, Vec3 position) {
        if (positionField != null) {
            try {
                // Stores the given Vec3 reference into that single field, and no other camera
                // field is touched.
                positionField.set(camera, position);
            } catch (IllegalAccessException e) {
                System.err.println("Erro ao definir posição da câmera: " + e.getMessage());
            }
        }
    }
}
