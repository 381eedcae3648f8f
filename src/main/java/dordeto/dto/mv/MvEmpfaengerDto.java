package dordeto.dto.mv;

/** Empfaenger eines Versands (DATA029_EMP...) */
public class MvEmpfaengerDto {
}
