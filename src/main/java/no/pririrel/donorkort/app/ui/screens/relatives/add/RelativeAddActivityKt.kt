package no.pririrel.donorkort.app.ui.screens.relatives.add
